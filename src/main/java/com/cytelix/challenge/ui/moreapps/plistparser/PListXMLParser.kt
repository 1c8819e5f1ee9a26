/*
 * Parses XML text with a default SAX parser, which is not namespace aware, and sends the events to
 * handler; set handler first. Malformed XML throws SAXException.
 */
package com.cytelix.challenge.ui.moreapps.plistparser

import org.xml.sax.InputSource
import org.xml.sax.helpers.DefaultHandler
import java.io.StringReader
import javax.xml.parsers.SAXParserFactory

/**
 * Runs an XML property list through the handler (a PListXMLHandler collects the PList).
 */
class PListXMLParser {
    var handler: DefaultHandler? = null

    fun parse(xml: String) {
        SAXParserFactory.newInstance().newSAXParser().parse(InputSource(StringReader(xml)), handler)
    }
}
