/*
 * Holds the value tree a PListXMLHandler builds; Dict and Array are plain HashMap and ArrayList
 * subclasses with typed lookups.
 */
package com.cytelix.challenge.ui.moreapps.plistparser

/**
 * A parsed property list. Values are Dict, Array, String (string, integer, real, date and data
 * elements keep their text) or Boolean.
 */
class PList {
    var rootElement: Any? = null
}

class Dict : HashMap<String, Any>() {
    /**
     * Throws when the key holds no array.
     */
    fun getConfigurationArray(key: String): Array = get(key) as Array

    /**
     * The text of a string-like value; null when the key is missing.
     */
    fun getConfiguration(key: String): String? = get(key) as String?
}

/**
 * Shadows kotlin.Array wherever it is imported, as in MoreAppsManager.
 */
class Array : ArrayList<Any>()
