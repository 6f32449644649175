/*
 * Shows a list of ingredients, each as an icon loaded through ImageLoader beside a title drawn in
 * the textColor given to the constructor. The list is supplied later through setIngredients, which
 * replaces it and redraws every row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageAndTextBinding
import app.model2.ProductIngredients
import com.evnemex.app.R
import com.evnemex.app.core.utils.ImageLoader

class IngredientsAdapter(private val context: Context?, val textColor: Int) : RecyclerView.Adapter<IngredientsAdapter.IngredientViewHolder>() {

    /**
     * Unset until setIngredients runs; reading it earlier, as getItemCount does, throws
     * UninitializedPropertyAccessException, so setIngredients must be called before the
     * RecyclerView queries this adapter.
     */
    private lateinit var productIngredients: List<ProductIngredients>

    override fun onBindViewHolder(holder: IngredientViewHolder, position: Int) {
        holder.bindIngredient(productIngredients[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_product_ingredients,
            parent,
            false
        )

        return IngredientViewHolder(view as ImageAndTextBinding)
    }

    @SuppressLint
    fun setIngredients(productIngredients: List<ProductIngredients>) {
        // Keeps the caller's list by reference rather than copying it.
        this.productIngredients = productIngredients
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return productIngredients.size
    }

    inner class IngredientViewHolder(private val binding: ImageAndTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindIngredient(productIngredient: ProductIngredients) {
            // A null title shows as empty text.
            binding.textView.text = productIngredient.title?:""

            // A null iconUrl is passed to the loader as an empty string, with no placeholder
            // drawable.
            ImageLoader.loadImage(binding.imgIngredients, productIngredient.iconUrl?:"", null)

            binding.textView.setTextColor(textColor)

        }
    }
}
