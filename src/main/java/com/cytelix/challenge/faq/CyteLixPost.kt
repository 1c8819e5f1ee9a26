/*
 * Gson root model wrapping the pma_xml_export JSON object.
 */
package com.cytelix.challenge.faq

import com.google.gson.annotations.SerializedName

data class CyteLixPost(
	@SerializedName("pma_xml_export")
	val xmlExport: PmaXmlExport
)
