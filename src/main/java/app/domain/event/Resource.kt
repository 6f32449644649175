/*
 * Holds an immutable result made of a UiEvent status, an optional payload and an optional error
 * event. The companion factories fix the status, so callers choose only the data and the error.
 * loading and authFail always carry null data, success requires non-null data, and the three fail
 * variants accept null.
 */
package app.domain.event

import app.domain.state.UiEvent

class Resource {
    val status: UiEvent
    /**
     * Untyped, so consumers must cast it according to status.
     */
    val data: Any?


    val error: UiEvent?

    constructor(status: UiEvent, data: Any?, error: UiEvent?) {
        this.status = status
        this.data = data
        this.error = error
    }

    /**
     * Each factory maps to exactly one status; for example, failForbidden gives FAIL_403 and
     * failBadRequest gives FAIL_400.
     */
    companion object factory {
        @JvmStatic
        fun loading(error: UiEvent?): Resource {
            return Resource(UiEvent.LOADING, null, error)
        }

        @JvmStatic
        fun success(data: Any, error: UiEvent?): Resource {
            return Resource(UiEvent.SUCCESS, data, error)
        }

        @JvmStatic
        fun fail(data: Any?, error: UiEvent?): Resource {
            return Resource(UiEvent.FAIL, data, error)
        }

        @JvmStatic
        fun authFail(error: UiEvent?): Resource {
            return Resource(UiEvent.AUTH_FAIL, null, error)
        }

        @JvmStatic
        fun failForbidden(data: Any?, error: UiEvent?): Resource {
            return Resource(UiEvent.FAIL_403, data, error)
        }

        @JvmStatic
        fun failBadRequest(data: Any?, error: UiEvent?): Resource {
            return Resource(UiEvent.FAIL_400, data, error)
        }


    }
}
