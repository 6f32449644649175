/*
 * Runs the blog screen's view, save and remove actions through the remote use case, each only
 * after an internet check, and posts the results to LiveData that the UI observes. Each public
 * action stores its payload in a field first, so that an AUTH_FAIL response can resend the same
 * payload once the token has been refreshed. Cached blog models are read from and written to the
 * local database on a computation thread, with saved flags patched in place before they are
 * written back. Other helpers turn a category list into an extra "all" category plus a popular
 * list, and build tag filters per category and across all categories. Every subscription goes into
 * one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.evnemex.app.blog.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.blog.BlogAttributes
import app.blog.BlogContent
import app.blog.BlogData
import app.blog.CoffeeBlogResponseModel
import app.blog2.BlogActionPayload
import app.domain.event.Resource
import app.filter.model.CategoryWiseFilters
import app.filter.model.FiltersData
import com.evnemex.app.R
import com.evnemex.app.blog.domain.usecase.BlogUseCase
import com.evnemex.app.blog.domain.usecase.BlogUseCaseCompanion
import com.evnemex.app.core.application.TSBApplication
import com.evnemex.app.core.common.callbacks.AuthRefreshCallback
import com.evnemex.app.core.database.DatabaseHolder
import com.evnemex.app.core.utils.AuthRefreshManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.observers.DisposableSingleObserver
import app.domain.state.UiState
import app.domain.state.UiEvent
import javax.inject.Inject

class BlogViewModel @Inject constructor(private val blogLocalUseCase: BlogUseCaseCompanion, private val blogRemoteUseCase: BlogUseCase) : ViewModel(){

    /**
     * Holds the internet checks, remote actions and database jobs started here, so that onCleared
     * can cancel all of them with one call.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposing before super.onCleared stops pending callbacks from posting to LiveData after
        // the ViewModel is gone.
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Carries action results, cached-blog loads and error messages alike, so observers must tell
     * them apart by the Resource status or event.
     */
    val responseState = MutableLiveData<Resource>()
    /**
     * These spacing values start at 8 and are only exposed for binding; nothing in this class
     * changes them.
     */
    val defaultSpacing = MutableLiveData(8)
    val listVisibility = MutableLiveData<Int>()
    val topMargin = MutableLiveData(8)
    val bottomMargin = MutableLiveData(8)
    val startMargin = MutableLiveData(8)
    val endMargin = MutableLiveData(8)
    val paddingTop = MutableLiveData(8)
    val paddingBottom = MutableLiveData(8)
    val paddingStart = MutableLiveData(8)
    val paddingEnd = MutableLiveData(8)
    val cornerRadius = MutableLiveData(8)
    /**
     * Receives shimmer on/off toggles for save and remove, the category list and the global filter
     * list, each tagged with its own UiEvent.
     */
    val categoryMessages = MutableLiveData<UiState>()
    val popularMessages = MutableLiveData<UiState>()
    /**
     * Filled by buildFilterTags and changed by setFilterTagSelected. Entries are only appended, so
     * building filters twice keeps the older categories too.
     */
    private val filterCategories = ArrayList<CategoryWiseFilters>()
    /**
     * These payloads are set at the start of each matching public action and read back by
     * retryAfterAuthRefresh. Reading one before its action was ever called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var removeRequest: BlogActionPayload
    private lateinit var saveRequest: BlogActionPayload


    private lateinit var viewRequest: BlogActionPayload

    // Repeats the failed request once the auth token has been refreshed
    fun retryAfterAuthRefresh(action: UiEvent?) {
        // On success the action is compared with each of the three events, and only a match
        // resends its stored payload. A null or other event sends nothing.
        AuthRefreshManager.refreshToken(object : AuthRefreshCallback {
            override fun onRefreshSuccess() {

                if (action == UiEvent.SAVE_COFFEE_BLOG)
                    saveBlog(saveRequest)

                if (action == UiEvent.REMOVE_COFFEE_BLOG)
                    removeBlog(removeRequest)

                if (action == UiEvent.VIEW_COFFEE_BLOG)
                    viewBlog(viewRequest)
            }

            override fun onRefreshFailed() {

            }
        })
    }

    /**
     * Both error helpers resolve their message from app resources. They differ only in the event
     * (FAIL or NO_INTERNET_CONNECTION), which lets observers show different feedback.
     */
    private fun postDefaultError() {
        responseState.value = Resource.factory.fail(TSBApplication.getAppContext().getString(R.string.default_error), UiEvent.FAIL)
    }

    private fun postNoInternetError() {
        responseState.value = Resource.factory.fail(TSBApplication.getAppContext().getString(R.string.no_internet_msg), UiEvent.NO_INTERNET_CONNECTION)
    }

    private fun viewBlogRemote(request: BlogActionPayload) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where LiveData.value may be set. Unlike save and remove, no shimmer state is posted
        // here.
        val actionDisposable = blogRemoteUseCase.viewBlog(request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                handleResponseState(it)
            }, {
                postDefaultError()

            })
        disposables.add(actionDisposable)
    }


    fun viewBlog(request: BlogActionPayload) {
        // The request is stored before the internet check so an auth refresh can resend it; a newer
        // call overwrites it.
        viewRequest = request//will be used for retry
        // The boolean from hasInternet decides the path: true starts the remote call with the same
        // payload, and false posts the no-internet error.
        val internetCheckDisposable = blogRemoteUseCase.hasInternet().subscribe {
            if (it)
                viewBlogRemote(request)
            else
                postNoInternetError()
        }
        // Any exception from adding the disposable is swallowed, so the action call itself does
        // not throw at this point.
        try {
            disposables.add(internetCheckDisposable)
        } catch (ignore: Exception) {
        }
    }


    private fun removeBlogRemote(request: BlogActionPayload) {
        val actionDisposable = blogRemoteUseCase.removeBlog(request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // The shimmer is turned on when the request is subscribed. It is turned off in
                // both the success and error branches, so it is cleared whether the call succeeds
                // or fails.
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                handleResponseState(it)
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, false)
            }, {
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, false)
                postDefaultError()

            })
        disposables.add(actionDisposable)
    }

    fun removeBlog(request: BlogActionPayload) {
        removeRequest = request//will be used for retry
        val internetCheckDisposable = blogRemoteUseCase.hasInternet().subscribe {
            if (it)
                removeBlogRemote(request)
            else
                postNoInternetError()
        }
        try {
            disposables.add(internetCheckDisposable)
        } catch (ignore: Exception) {
        }
    }

    private fun handleResponseState(response: Resource?) {
        // A null response has no status, so it falls through to the default error.
        when (response?.status) {
            UiEvent.SUCCESS -> {
               // When data is null, let yields null and responseState is set to null rather than
               // to a success.
               responseState.value=response.data?.let { Resource.factory.success(data = it,error=response.error ) }
            }
            UiEvent.FAIL_400 -> {
                // A 400 failure passes the server's data and error through unchanged, so the UI
                // can show the server's message.
                responseState.value=Resource.factory.fail(data = response.data,error =response.error)
            }

            UiEvent.AUTH_FAIL -> {
                // On AUTH_FAIL the error field carries the UiEvent of the failed action, which
                // picks the stored request to resend once the token is refreshed.
                retryAfterAuthRefresh(response.error)
            }
            else -> {
                postDefaultError()
            }
        }
    }

    private fun saveBlogRemote(request: BlogActionPayload) {
        val actionDisposable = blogRemoteUseCase.saveBlog(request)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, true)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleResponseState(it)
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, false)
            }, {
                categoryMessages.value = UiState(UiEvent.SHOW_SAVE_COFFEE_BLOG_SHIMMER, false)
                postDefaultError()

            })
        disposables.add(actionDisposable)
    }

    fun saveBlog(request: BlogActionPayload) {
        saveRequest = request//will be used for retry
        val internetCheckDisposable = blogRemoteUseCase.hasInternet().subscribe {
            if (it)
                saveBlogRemote(request)
            else
                postNoInternetError()
        }
        try {
            disposables.add(internetCheckDisposable)
        } catch (ignore: Exception) {
        }
    }


    private fun persistBlogs(coffeeBlogResponseModel: CoffeeBlogResponseModel) {
        // writeBlogsToDb runs on the computation scheduler. The observer leaves both callbacks
        // empty, so callers get no signal about whether the write happened.
        val single = Single.create<List<CoffeeBlogResponseModel>> { emitter -> writeBlogsToDb(coffeeBlogResponseModel,emitter) }
        disposables.add(single.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CoffeeBlogResponseModel>>()  {
                override fun onSuccess(data: List<CoffeeBlogResponseModel>) {

                }

                override fun onError(error: Throwable) {

                }

            }))
    }

    // Replaces the cached blogs with the given model
    private fun writeBlogsToDb(coffeeBlogResponseModel: CoffeeBlogResponseModel, emitter: SingleEmitter<List<CoffeeBlogResponseModel>>) {
        try {
            // Clearing before inserting leaves this model as the only stored row, which is what
            // updateSavedStateInCache relies on when it reads index 0. A null database skips both
            // calls through the safe calls.
            DatabaseHolder.getDatabase()?.blogDao()?.clearBlogs()
            DatabaseHolder.getDatabase()?.blogDao()?.insertBlog(coffeeBlogResponseModel)

        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    fun updateBlogSavedState(
        coffeeBlogResponseModel: CoffeeBlogResponseModel,
        apiRequestBlog: BlogContent,
        state: Boolean
    ) {
        // Every blog whose id matches has its flag set, with no early exit, so one blog listed
        // under two categories is updated in both. The model is changed in place before it is
        // persisted.
        for (i in 0 until coffeeBlogResponseModel.response.data.size) {
            for (j in 0 until coffeeBlogResponseModel.response.data[i].attributes.blogContent.size) {
                if (apiRequestBlog.id == coffeeBlogResponseModel.response.data[i].attributes.blogContent[j].id) {
                    coffeeBlogResponseModel.response.data[i].attributes.blogContent[j].isSaved=state
                }
            }
        }
        persistBlogs(coffeeBlogResponseModel)
    }

    fun updateBlogInCache(apiRequestBlog: BlogContent) {
        // This is a read-modify-write chain: the cached model is read and patched on a computation
        // thread, then onSuccess passes it to persistBlogs to be written back.
        val single =
            Single.create<CoffeeBlogResponseModel> { emitter -> updateSavedStateInCache(apiRequestBlog, emitter) }
        disposables.add(single.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CoffeeBlogResponseModel>() {

                override fun onSuccess(data: CoffeeBlogResponseModel) {

                    persistBlogs(data)
                }

                override fun onError(error: Throwable) {

                }

            }))
    }

    private fun updateSavedStateInCache(
        apiRequestBlog: BlogContent,
        emitter: SingleEmitter<CoffeeBlogResponseModel>
    ) {
        try {
            val listCoffeeBlog= DatabaseHolder.getDatabase()?.blogDao()?.getAllBlogs()
            // Only the first cached model is patched. An empty list throws
            // IndexOutOfBoundsException and a null result fails the !! check. Both are caught and
            // sent to onError, which does nothing, so nothing is written.
            val coffeeBlogResponseModel=listCoffeeBlog!![0]
            for (i in 0 until coffeeBlogResponseModel.response.data.size) {
                for (j in 0 until coffeeBlogResponseModel.response.data[i].attributes.blogContent.size) {
                    if (apiRequestBlog.id == coffeeBlogResponseModel.response.data[i].attributes.blogContent[j].id) {
                        // The flag is copied from the request blog itself, whereas
                        // updateBlogSavedState takes the new state as a separate argument.
                        coffeeBlogResponseModel.response.data[i].attributes.blogContent[j].isSaved=apiRequestBlog.isSaved
                    }
                }
            }
            emitter.onSuccess(coffeeBlogResponseModel)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    fun setFilterTagSelected(tagName:String,state:Boolean){
        // Tags are matched by exact text in every category, so a tag shared by two categories is
        // toggled in both. The loop does nothing until buildFilterTags has filled the list.
        for (i in 0 until filterCategories.size){

            for (j in 0 until filterCategories[i].filterList.size){
                if(filterCategories[i].filterList[j].tag==tagName)
               filterCategories[i].filterList[j].isSelected=state
            }
        }
    }

    /**
     * Categories with no content are dropped. For example, input [A (2 items, 1 popular), B
     * (empty), C (1 item)] gives the category list [all (3 items), A, C] and a popular list of 1.
     * A blog listed in two categories appears twice in "all" and, if popular, twice in the popular
     * list.
     */
    fun processCategoryResponse(dataResponse: ArrayList<BlogData>) {
        val categoryWiseBlogs = ArrayList<BlogData>()
        val popularList = ArrayList<BlogContent>()
        val allBlogs = ArrayList<BlogContent>()
        for (i in 0 until dataResponse.size) {
            if (dataResponse[i].attributes.blogContent.isNotEmpty()) {
                categoryWiseBlogs.add(dataResponse[i])
                allBlogs.addAll(dataResponse[i].attributes.blogContent)
                for (k in 0 until dataResponse[i].attributes.blogContent.size) {

                    if (dataResponse[i].attributes.blogContent[k].isPopular)
                        popularList.add(dataResponse[i].attributes.blogContent[k])
                }
            }
        }
        // The synthetic category is named from the R.string.all resource, holds every kept item,
        // and is inserted at index 0 so that it comes first.
        val attributes = BlogAttributes()
        attributes.categoryName = TSBApplication.getMainAppContext().getString(R.string.all)
        attributes.blogContent.clear()
        attributes.blogContent.addAll(allBlogs)
        val data = BlogData()
        data.attributes = attributes
        categoryWiseBlogs.add(0, data)
        // The popular list is posted before the category list, so observers of popularMessages
        // receive their value first.
        popularMessages.value =
            UiState(UiEvent.COFFEE_BLOG_POPULAR_LIST, popularList)
        categoryMessages.value =
            UiState(UiEvent.COFFEE_BLOG_CATEGORY_LIST, categoryWiseBlogs)

    }

    fun fetchCachedBlogs() {
        val single = Single.create<List<CoffeeBlogResponseModel>> { emitter -> readCachedBlogs(emitter) }
        disposables.add(single.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CoffeeBlogResponseModel>>() {

                override fun onSuccess(data: List<CoffeeBlogResponseModel>) {
                    // An empty cache posts nothing, so responseState keeps its previous value.
                    // Otherwise the whole list is posted under the COFFEE_BLOG event.
                    if (data.isNotEmpty() && data[0] != null) {
                        responseState.value = Resource.factory.success(data,UiEvent.COFFEE_BLOG)

                    }
                }

                override fun onError(error: Throwable) {

                }

            }))
    }


    private fun readCachedBlogs(emitter: SingleEmitter<List<CoffeeBlogResponseModel>>) {
        try {
            val listCoffeeBlog =
                DatabaseHolder.getDatabase()?.blogDao()?.getAllBlogs()
            if (listCoffeeBlog != null)
                emitter.onSuccess(listCoffeeBlog)
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }


    /**
     * Tags are de-duplicated at two levels: tags2 within one category and tags across all of them.
     * For example, A with tags [x, y] and B with [y, z] gives A the filters [x, y], B the filters
     * [y, z], and the global list [x, y, z]. Every filter starts unselected. Lookups use
     * ArrayList.contains, so each check is a linear scan.
     */
    fun buildFilterTags(blogCategoryList: ArrayList<BlogData>) {
        val list = ArrayList<FiltersData>()
        val tags = ArrayList<String>()
        for (i in 0 until blogCategoryList.size) {
            val listCategories = CategoryWiseFilters()
            val list2 = ArrayList<FiltersData>()
            val tags2 = ArrayList<String>()
           listCategories.categoryName= blogCategoryList[i].attributes.categoryName
            for (j in 0 until blogCategoryList[i].attributes.blogContent.size) {
                for (k in 0 until blogCategoryList[i].attributes.blogContent[j].tagsList.size) {
                    if (!tags2.contains(blogCategoryList[i].attributes.blogContent[j].tagsList[k])) {
                        list2.add(FiltersData(blogCategoryList[i].attributes.blogContent[j].tagsList[k], false))
                        tags2.add(blogCategoryList[i].attributes.blogContent[j].tagsList[k])
                    }

                    if (!tags.contains(blogCategoryList[i].attributes.blogContent[j].tagsList[k])) {
                        list.add(FiltersData(blogCategoryList[i].attributes.blogContent[j].tagsList[k], false))
                        tags.add(blogCategoryList[i].attributes.blogContent[j].tagsList[k])
                    }
                }
            }
            listCategories.filterList=list2
            filterCategories.add(listCategories)
        }
        // Only the global list is posted; the per-category lists stay in filterCategories for
        // setFilterTagSelected to change.
        categoryMessages.value = UiState(UiEvent.COFFEE_BLOG_FILTER_LIST, list)

    }


}
