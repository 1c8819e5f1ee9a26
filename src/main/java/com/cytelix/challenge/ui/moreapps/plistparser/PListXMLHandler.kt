/*
 * Turns SAX events into a PList tree with a stack of open containers. startElement clears the text
 * buffer and pushes a new Dict or Array, and characters collect text. endElement turns a key into
 * pendingKey or a leaf into a value, or it pops a container into its parent, so the outermost
 * container ends up in plist.rootElement.
 */
package com.cytelix.challenge.ui.moreapps.plistparser

import org.xml.sax.Attributes
import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler
import java.io.StringReader

/**
 * Builds a PList from the SAX events of an XML property list.
 */
class PListXMLHandler : DefaultHandler() {
    val plist = PList()

    /**
     * The open dicts and arrays, each with the key it goes under in its parent dict.
     */
    private val containers = ArrayList<Pair<Any, String?>>()
    private var pendingKey: String? = null
    private val text = StringBuilder()

    /**
     * The plist DOCTYPE names a remote DTD: it is not fetched.
     */
    override fun resolveEntity(publicId: String?, systemId: String?) = InputSource(StringReader(""))

    override fun startElement(uri: String?, localName: String?, qName: String?, attributes: Attributes?) {
        text.setLength(0)
        when (name(localName, qName)) {
            "dict" -> open(Dict())
            "array" -> open(Array())
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        when (name(localName, qName)) {
            "key" -> pendingKey = text.toString()
            "string", "integer", "real", "date", "data" -> add(text.toString())
            "true" -> add(true)
            "false" -> add(false)
            "dict", "array" -> {
                // In <dict><key>apps</key><array>…</array></dict> the array was pushed with the
                // key apps, so popping it restores that key and add puts the array under it; the
                // outer dict pops with null and becomes the root.
                val (container, key) = containers.removeAt(containers.size - 1)
                pendingKey = key
                add(container)
            }
        }
    }

    private fun name(localName: String?, qName: String?) = if (localName.isNullOrEmpty()) qName else localName

    private fun open(container: Any) {
        containers.add(container to pendingKey)
        pendingKey = null
    }

    private fun add(value: Any) {
        // A value that reaches a dict with no pending key is dropped.
        when (val parent = containers.lastOrNull()?.first) {
            is Dict -> pendingKey?.let { parent[it] = value }
            is Array -> parent.add(value)
            else -> plist.rootElement = value
        }
        pendingKey = null
    }
}
