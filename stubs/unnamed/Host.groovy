/* Stand-ins for the Grails host (args: records.json offset max admin) and the page's tag libraries. */
package unnamed

import grails.core.DefaultGrailsApplication
import groovy.json.JsonSlurper
import org.grails.config.PropertySourcesConfig
import org.grails.encoder.impl.StandaloneCodecLookup
import org.grails.gsp.GroovyPageMetaInfo
import org.grails.gsp.GroovyPageWritable
import org.grails.taglib.TagLibraryLookup
import org.grails.taglib.encoder.OutputContextLookupHelper
import org.grails.taglib.encoder.OutputEncodingStack
import org.springframework.context.support.GenericApplicationContext
import org.springframework.context.support.ResourceBundleMessageSource
import unnamed.gsp_doi_service_doiResolveindex_gsp as DoiListPage

/**
 * Builds a Grails application over simplified tag libraries, registers them in a Spring context
 * for the compiled DOI list page, then renders one slice of records with the full count attached
 * as totalCount; main does the same from a JSON file.
 */
class Host {
    static final List TAG_LIBRARIES = [SitemeshTagLib, AssetTagLib, ApplicationTagLib, PaginateTagLib]

    final DefaultGrailsApplication grailsApplication = new DefaultGrailsApplication(TAG_LIBRARIES as Class[])
    final GroovyPageMetaInfo metaInfo = new GroovyPageMetaInfo(DoiListPage)

    Host() {
        grailsApplication.config = new PropertySourcesConfig(new ConfigSlurper().parse(Host.getResource('/application.groovy')))
        GenericApplicationContext context = new GenericApplicationContext()
        context.registerBean('codecLookup', StandaloneCodecLookup, [] as Object[])
        TAG_LIBRARIES.each { context.registerBean(it.name, it, [] as Object[]) }
        context.refresh()
        grailsApplication.initialise()
        grailsApplication.mainContext = context
        metaInfo.grailsApplication = grailsApplication
        metaInfo.tagLibraryLookup = new TagLibraryLookup(applicationContext: context, grailsApplication: grailsApplication)
        metaInfo.tagLibraryLookup.afterPropertiesSet()
        metaInfo.initialize()
    }

    String render(List records, int offset, int max, boolean admin) {
        List dois = records.drop(offset).take(max)
        dois.metaClass.totalCount = records.size()
        new GroovyPageWritable(metaInfo, OutputContextLookupHelper.outputContextLookup, false).with {
            binding = [grailsApplication: grailsApplication, request: [contextPath: grailsApplication.config.server.servlet.'context-path'],
                       dois: dois, pageSize: max, offset: offset, isAdmin: admin]
            writeTo(new StringWriter()).toString()
        }
    }

    static void main(String[] args) {
        def records = new JsonSlurper().parse(new File(args[0]), 'UTF-8')
        System.out.withWriter('UTF-8') { it << new Host().render(records, args[1] as int, args[2] as int, args[3] == 'true') }
    }
}

trait StandInTagLibrary {
    Writer getOut() { OutputEncodingStack.currentStack().taglibWriter }

    def getRequest() { OutputContextLookupHelper.lookupOutputContext().binding.request }
}

class SitemeshTagLib implements StandInTagLibrary {
    static namespace = 'sitemesh'

    Closure captureMeta = { attrs -> out << "<meta name=\"$attrs.name\" content=\"$attrs.content\"$attrs.gsp_sm_xmlClosingForEmptyTag>" }
    Closure captureTitle = { attrs, body -> out << body() }
    Closure wrapTitleTag = wrap('title')
    Closure captureHead = wrap('head')
    Closure captureBody = wrap('body')

    Closure wrap(String tag) { { attrs, body -> out << "<$tag>" << body() << "</$tag>" } }
}

class AssetTagLib implements StandInTagLibrary {
    static namespace = 'asset'

    Closure stylesheet = { attrs -> out << "<link rel=\"stylesheet\" href=\"$request.contextPath/assets/$attrs.src\"/>" }
}

class ApplicationTagLib implements StandInTagLibrary {
    ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource(basename: 'messages')

    /**
     * In this stub, message takes no arguments or default text and always uses the JVM default
     * locale, whereas the Grails tag resolves with the request's locale.
     */
    Closure message = { attrs -> out << messageSource.getMessage(attrs.code, null, Locale.default) }
    Closure link = { attrs, body -> out << "<a href=\"$request.contextPath/$attrs.controller\">" << body() << '</a>' }
}

class PaginateTagLib implements StandInTagLibrary {
    static namespace = 'hf'

    Closure paginate = { attrs ->
        int max = attrs.max
        int pages = Math.ceil(attrs.total / max)
        int current = attrs.offset.intdiv(max)
        Closure link = { int page, text -> "<a href=\"$request.contextPath/$attrs.controller/$attrs.action?offset=${page * max}&amp;max=$max\">$text</a>" }
        if (current > 0) out << link(current - 1, attrs.prev)
        (0..<pages).each { out << (it == current ? "<span class=\"currentStep\">${it + 1}</span>" : link(it, it + 1)) }
        if (current < pages - 1) out << link(current + 1, attrs.next)
    }
}
