/*
 * Identifies a remote model by name, base model and model type, and gives it value semantics.
 * equals, hashCode and toString all read the same three fields, which are set only in the
 * constructor, so instances with equal fields compare and hash alike. The class also holds two
 * static EnumMaps keyed by BaseModel.
 */
package app.mlkit.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.common.internal.Objects;

import com.google.mlkit.common.sdkinternal.ModelType;

import java.util.EnumMap;
import java.util.Map;

import com.google.mlkit.common.sdkinternal.model.BaseModel;

/**
 * Base class for remote models, identified by model name, base model and model type.
 */
public abstract class RemoteModel {

    @Nullable
    private BaseModel baseModel;
    private ModelType modelType;
    @Nullable
    private String modelName;

    protected RemoteModel(@Nullable String modelName, @Nullable BaseModel baseModel, @NonNull ModelType modelType) {
        this.modelName = modelName;
        this.baseModel = baseModel;
        this.modelType = modelType;
    }

    /**
     * Any RemoteModel subclass can equal another, since only the three fields are compared, each
     * null-safely.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoteModel)) {
            return false;
        }
        RemoteModel that = (RemoteModel) o;
        return Objects.equal(modelName, that.modelName)
                && Objects.equal(baseModel, that.baseModel)
                && Objects.equal(modelType, that.modelType);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal models hash alike.
        return Objects.hashCode(modelName, baseModel, modelType);
    }

    @NonNull
    @Override
    public String toString() {
        // Lists each field as a name and value pair after the class name.
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("modelName", modelName);
        helper.add("baseModel", baseModel);
        helper.add("modelType", modelType);
        return helper.toString();
    }

    /**
     * Both maps are EnumMaps keyed by BaseModel, so a null key is rejected on put.
     */
    private static final Map sharedTypes =
            new EnumMap<>(BaseModel.class);

    /**
     * This map is public and mutable. Its keys are BaseModel constants, and because the map is
     * declared raw, its values are unchecked.
     */
    @NonNull
    @VisibleForTesting
    public static final Map typeRegistry =
            new EnumMap<>(BaseModel.class);

}
