package app.mapper3

import app.bradeto.MiveliaTypeData
import app.brarivo.MiveliaType
import app.model.CapabilityData
import app.model.Permission
import app.model2.Address
import app.model2.PimExceptionData
import app.order.CurrentUserDetails
import app.order.UserDetails

/**
 * Extension forms of the ModelMappers conversions that the API classes call on response fragments.
 * Each one hands its receiver to the matching ModelMappers function.
 */
fun UserDetails.Address.toAddressData(): Address = ModelMappers.toAddressData(this)

fun UserDetails.DefaultShippingAddress.toAddressDataAlt(): Address = ModelMappers.toAddressDataAlt(this)

fun UserDetails.PimException.toPimErrorInfo(): PimExceptionData = ModelMappers.toPimErrorInfo(this)

/**
 * Null entries are dropped; see ModelMappers.toCapabilityDataList.
 */
@Suppress("UNCHECKED_CAST")
fun List<CurrentUserDetails.Capability?>.toCapabilityDataList(): List<CapabilityData> =
    ModelMappers.toCapabilityDataList(this) as List<CapabilityData>

/**
 * Null entries are dropped; see ModelMappers.toPermissionDataList.
 */
@Suppress("UNCHECKED_CAST")
fun List<CurrentUserDetails.Permission?>.toPermissionDataList(): List<Permission> =
    ModelMappers.toPermissionDataList(this) as List<Permission>

fun MiveliaTypeData.toMiveliaType(): MiveliaType = ModelMappers.toMiveliaType(this)
