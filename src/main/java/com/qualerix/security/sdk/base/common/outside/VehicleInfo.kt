package com.qualerix.security.sdk.base.common.outside

import java.io.Serializable

data class VehicleInfo(
	val tableNumber: String,//	台账编号
	val plateNumber: String,//	号牌号码
	val plateStripped: String,//	车牌简化信息
	val type: String,//	类型
	val libLabel: String,//	布控标记
	val libId: String,//	库id
	val libName: String,//	库名称
	val longitude: String,//	经度,文字形式
	val latitude: String//		纬度,文字形式
) : Serializable {

	companion object {
		/**
		 * Fixed so Java serialization still accepts earlier instances; changing it makes them fail
		 * to deserialize.
		 */
		private const val serialVersionUID = 1L
	}
}
