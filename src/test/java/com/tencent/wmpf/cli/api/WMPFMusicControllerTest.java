/*
 * Drives WMPFMusicController against the music state of a started app. Commands are sent without
 * waiting. The test then waits until the listener has heard eight status changes and checks their
 * order. It reads metadata after a further resume and seek. Last, it releases the controller and
 * shows that a pause sent as a direct request no longer reaches the listener.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.api.WMPFMusicController.WMPFMusicPlayStatus;
import com.tencent.wmpf.cli.model.protocol.WMPFMusicCtrlRequest;
import com.tencent.wmpf.service.WMPFServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WMPFMusicControllerTest {

    @Test
    public void commandsChangeTheMusicInOrderAndTheListenerHearsEachChange() throws Exception {
        Host.start();
        WMPFServiceStandIn.startApp("wxmusic");
        WMPFMusicController controller = new WMPFMusicController();
        // Nothing has played yet, so there is no metadata.
        assertNull(Host.onWorker(controller::getPlayingMetadata));
        List<WMPFMusicPlayStatus> heard = new CopyOnWriteArrayList<>();
        controller.addMusicPlayStatusListener(heard::add);

        // Nine commands give eight statuses: seek produces none, which is why the wait below is
        // for eight.
        controller.play();
        controller.pause();
        controller.playOrPause();
        controller.seek(42000);
        controller.next();
        controller.previous();
        controller.stop();
        // After stop, playOrPause gives ON_START; after pause, as before, it gives ON_RESUME.
        controller.playOrPause();
        controller.pause();
        Host.await(() -> heard.size() == 8);
        assertEquals(List.of(WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_PAUSE, WMPFMusicPlayStatus.ON_RESUME,
                WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_STOP,
                WMPFMusicPlayStatus.ON_START, WMPFMusicPlayStatus.ON_PAUSE), heard);

        controller.playOrPause();
        controller.seek(42000);
        // Waits on the service position because seek brings no status change to wait for.
        Host.await(() -> WMPFServiceStandIn.musicPosition == 42000);
        WMPFMusicMetadata metadata = Host.onWorker(controller::getPlayingMetadata);
        assertEquals("wxmusic", metadata.getAppId());
        assertEquals(WMPFMusicMetadata.STATUS_PLAYING, metadata.getStatus());
        assertEquals(42000, metadata.getCurrentPosition());
        assertTrue(Host.onWorker(controller::isPlaying));
        // The playOrPause after the last pause was heard as the ninth status.
        assertEquals(WMPFMusicPlayStatus.ON_RESUME, heard.get(8));

        controller.release();
        // Sent as a direct request so the music state changes without going through the released
        // controller.
        Host.onWorker(new WMPFMusicCtrlRequest(WMPFMusicController.Command.PAUSE)::call);
        assertFalse(Host.onWorker(controller::isPlaying));
        // The fixed pause lets any late status arrive; the count must stay at nine because release
        // stopped the listener.
        Thread.sleep(200);
        assertEquals(9, heard.size());
    }
}
