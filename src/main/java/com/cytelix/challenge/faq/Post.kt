package com.cytelix.challenge.faq

/**
 * One FAQ entry; content is HTML, with line breaks as <br>.
 */
data class Post(val title: String, val content: String)
