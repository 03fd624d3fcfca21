// Settings read by the page host: context path, layout name and analytics id.
server.servlet.'context-path' = '/doi-service'
skin.layout = 'main'
googleAnalyticsId = 'UA-00000000-0'
