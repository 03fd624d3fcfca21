/*
 * Renders the DOI list page through Host over three fixed records and checks the markup: row
 * content and escaping, head metadata, pagination and admin-only elements.
 */
package unnamed

class DoiListPageTest extends GroovyTestCase {
    static final Host HOST = new Host()
    /**
     * Record 1's title must come out HTML-escaped, and record 2 is inactive, so the tests see both
     * an escaped row and a muted row.
     */
    static final List RECORDS = (1..3).collect { [uuid: it, title: it > 1 ? 'T' : '<&>', doi: it, dateMinted: 'D', authors: 'A', description: 'E', active: it != 2] }

    /**
     * Whitespace between tags is stripped so that the assertions can match adjacent elements as
     * one string.
     */
    static String render(int offset, int max, boolean admin = false) { HOST.render(RECORDS, offset, max, admin).replaceAll(/>\s+</, '><') }

    static String link(int offset, int max, text) { "<a href=\"/doi-service/doiResolve/index?offset=$offset&amp;max=$max\">$text</a>" }

    void testListsEachRecordOfThePageInItsRow() {
        assert render(0, 2).contains('<tr class=""><td><a href="/doi-service/doi/1">&lt;&amp;&gt;</a></td><td><a href="https://doi.org/1" target="_blank">1</a></td><td>D</td><td>A</td><td class="description">E</td></tr><tr class="text-muted"><td><a href="/doi-service/doi/2">T</a><span')
    }

    void testHeadCarriesLayoutTitleAnalyticsIdAndStylesheet() {
        assert render(0, 2) =~ /(?s)<head><meta name="layout" content="main"\/><title>DOIs<\/title>.*'UA-00000000-0'.*href="\/doi-service\/assets\/doi.css"/
    }

    void testPaginatesWithRangeOnlyWhenRecordsSpanPages() {
        assert !render(0, 3).contains('pagination')
        // Three records with max 2 make two pages, so page one links page two and next to offset
        // 2; the bar is expected twice in the page.
        assert render(0, 2).count('<span class="currentStep">1</span>' + link(2, 2, 2) + link(2, 2, '&raquo;') + '</div>') == 2
        // Offset 2 is the last page, so only a previous link to offset 0 is shown.
        assert render(2, 2).contains('3 to 3 of 3</span>' + link(0, 2, '&laquo;') + link(0, 2, 1) + '<span class="currentStep">2</span></div>')
    }

    void testLabelsInactiveRecordsAndLinksAdminOnlyForAdmins() {
        String admin = render(0, 3, true)
        assert admin.count('label-default">Inactive<') == 1 && admin.contains('<a href="/doi-service/admin">Admin</a>')
        assert !(render(0, 1) =~ /Inactive|Admin/)
    }
}
