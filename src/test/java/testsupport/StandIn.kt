package testsupport

import app.config.RegionConfig
import app.config.RegionConfigHolder
import mfcserver.RegionServer
import java.nio.file.Paths

/** Starts the region server stand-in on a free local port and points the app at it (the base-URL setting, read again). */
fun startStandIn(): RegionServer = RegionServer.start(0, Paths.get("stubs/server/data")).also {
    System.setProperty(RegionConfig.BASE_URL_SETTING, it.baseUrl())
    RegionConfigHolder.getRegionConfig().load()
}
