package app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of api/unsec/cms/termsandconditions/v1/view: the legal documents, each a title and HTML text.
 */
data class TermsOfUseResponseModel(
    @SerializedName("timeStamp") var timeStamp: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("response") var response: TermsOfUseList = TermsOfUseList()
)

data class TermsOfUseList(
    @SerializedName("data") var items: ArrayList<DataObject> = arrayListOf()
)
