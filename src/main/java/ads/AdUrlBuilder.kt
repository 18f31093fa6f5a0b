package ads

import android.content.Context

object AdUrlBuilder {
    /**
     * Builds the URL by concatenating all parts.
     */
    @JvmStatic
    fun buildUrl(context: Context): String {
        // "h" followed by repeatTwice("t"). The rest of the scheme comes from the next line's
        // resource.
        val scheme = "h" + repeatTwice("t")
        val host = context.getString(StringIds.schemeSuffix)
        val port = separator()
        // repeatTwice("/") yields "//".
        val path = repeatTwice("/")
        val subdomain = "www."
        val domain = getDomainName(context)
        val tld = reversedDomain()
        return "$scheme$host$port$path$subdomain$domain.$tld/"
    }

    // --- Helper Methods ---

    private fun repeatTwice(str: String): String = StringBuilder(str).append(str).toString()

    private fun reversedDomain(): String {
        val raw = "moc" // "com" reversed
        return StringBuilder(raw).reverse().toString()
    }

    private fun getDomainName(context: Context): String {
        val string1 = context.getString(StringIds.domainPart1)
        val string2 = context.getString(StringIds.domainPart2)
        val string3 = context.getString(StringIds.domainPart3)
        // The three resource strings are joined with no separator between them.
        return "$string1$string2$string3"
    }

    @Suppress("SpellCheckingInspection")
    private fun separator(): String {
        val part1 = ":"
        return part1
    }
}
