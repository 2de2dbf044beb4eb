package app.adapter

import com.apollographql.apollo.api.Response

/**
 * The response mappers' name for Apollo's operation response.
 */
typealias ApiResponse<T> = Response<T>
