/*
 * Renders an HTML page that lists DOI records with pagination and hands its head and body to the
 * sitemesh layout tags. The run method writes static HTML parts by index, interleaved with dynamic
 * values. The head and body are built as closures that the captureHead and captureBody tags
 * consume. It reads dois, pageSize, offset and isAdmin from the page model.
 */
package unnamed

import org.grails.gsp.GroovyPage

class gsp_doi_service_doiResolveindex_gsp extends GroovyPage {
public static final Map JSP_TAGS = new HashMap()
public static final String CONTENT_TYPE = 'text/html;charset=UTF-8'
public static final long LAST_MODIFIED = 1602562034000L
/**
 * Values written through expressionOut are HTML-encoded; static parts and tag output use no codec.
 */
public static final String EXPRESSION_CODEC = 'html'
public static final String STATIC_CODEC = 'none'
public static final String OUT_CODEC = 'none'
public static final String TAGLIB_CODEC = 'none'

String getGroovyPageFileName() { "/WEB-INF/grails-app/views/doiResolve/index.gsp" }
public Object run() {
Writer expressionOut = getExpressionOut()
registerSitemeshPreprocessMode()
printHtmlPart(0)
createTagBody(1, {->
printHtmlPart(1)
// The layout name comes from configuration, so the page's layout can change without editing this
// view.
invokeTag('captureMeta','sitemesh',4,['gsp_sm_xmlClosingForEmptyTag':("/"),'name':("layout"),'content':(grailsApplication.config.skin.layout)],-1)
printHtmlPart(1)
createTagBody(2, {->
createClosureForHtmlPart(2, 3)
invokeTag('captureTitle','sitemesh',5,[:],3)
})
invokeTag('wrapTitleTag','sitemesh',5,[:],2)
printHtmlPart(3)
expressionOut.print(grailsApplication.config.googleAnalyticsId)
printHtmlPart(4)
invokeTag('stylesheet','asset',24,['src':("doi.css")],-1)
printHtmlPart(5)
})
invokeTag('captureHead','sitemesh',24,[:],1)
printHtmlPart(6)
createTagBody(1, {->
printHtmlPart(7)
// Pagination shows only when the records span more than one page; for example, a totalCount of 25
// with a pageSize of 10 shows it.
if(true && ( dois.totalCount > pageSize )) {
printHtmlPart(8)
invokeTag('paginate','hf',53,['total':(dois.totalCount),'controller':("doiResolve"),'action':("index"),'omitLast':("false"),'omitFirst':("false"),'prev':("&laquo;"),'next':("&raquo;"),'max':(pageSize),'offset':(offset)],-1)
printHtmlPart(9)
}
printHtmlPart(10)
if(true && ( false )) {
printHtmlPart(11)
}
printHtmlPart(12)
for( doi in dois ) {
printHtmlPart(13)
// Inactive records get the muted style class, and active ones get an empty class.
expressionOut.print(doi.active? '' : 'text-muted')
printHtmlPart(14)
expressionOut.print(request.contextPath)
printHtmlPart(15)
expressionOut.print(doi.uuid)
printHtmlPart(16)
expressionOut.print(doi.title)
printHtmlPart(17)
if(true && ( !doi.active )) {
printHtmlPart(18)
invokeTag('message','g',94,['code':("doi.inactive")],-1)
printHtmlPart(19)
}
printHtmlPart(20)
expressionOut.print(doi.doi)
printHtmlPart(21)
expressionOut.print(doi.doi)
printHtmlPart(22)
expressionOut.print(doi.dateMinted)
printHtmlPart(23)
expressionOut.print(doi.authors)
printHtmlPart(24)
expressionOut.print(doi.description)
printHtmlPart(25)
}
printHtmlPart(26)
if(true && ( dois.totalCount > pageSize )) {
printHtmlPart(27)
// The range is 1-based: with an offset of 20, a pageSize of 10 and a total of 25, it prints 21 to
// 25, because Math.min caps the end at the total.
expressionOut.print(offset + 1)
printHtmlPart(28)
expressionOut.print(Math.min(dois.totalCount, offset + pageSize))
printHtmlPart(29)
expressionOut.print(dois.totalCount)
printHtmlPart(30)
invokeTag('paginate','hf',123,['total':(dois.totalCount),'controller':("doiResolve"),'action':("index"),'omitLast':("false"),'omitFirst':("false"),'prev':("&laquo;"),'next':("&raquo;"),'max':(pageSize),'offset':(offset)],-1)
printHtmlPart(9)
}
printHtmlPart(31)
// The admin controller link is rendered only for admin users.
if(true && ( isAdmin )) {
printHtmlPart(32)
createClosureForHtmlPart(33, 3)
invokeTag('link','g',131,['controller':("admin")],3)
printHtmlPart(34)
}
printHtmlPart(35)
})
invokeTag('captureBody','sitemesh',132,[:],1)
printHtmlPart(36)
}

@Override
protected void init() {
this.jspTags = JSP_TAGS
}
}
