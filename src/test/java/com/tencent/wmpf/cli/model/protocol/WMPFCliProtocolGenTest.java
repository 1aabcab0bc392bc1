/*
 * Runs the protocol generator on a scratch copy of the protocol folder. The templates and the enum
 * source are copied into a temporary tree shaped like the client module, and a delegate holding
 * the insertion marker is placed where the generator's relative path points. One run for
 * getBatteryInfo must produce every generated piece, and a second run with the same name must
 * fail.
 */
package com.tencent.wmpf.cli.model.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class WMPFCliProtocolGenTest {
    /**
     * Resolved against the working directory, so the test finds the real templates only when it
     * runs from the module root.
     */
    private static final Path SOURCE = Path.of("src/main/java/com/tencent/wmpf/cli/model/protocol");

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWritesTheApiAndRefusesTheSameNameTwice() throws Exception {
        // The client module layout is rebuilt here so that RELATIVE_PATH_TO_WMPF, applied to this
        // folder, lands inside the temporary tree.
        Path protocol = tmp.getRoot().toPath().resolve("client/src/main/java/com/tencent/wmpf/cli/model/protocol");
        Files.createDirectories(protocol);
        for (String name : new String[]{"WMPFRequestTemplate", "WMPFResponseTemplate", "WMPFSyncInvokeTaskImplTemplate", "WMPFSyncInvokeImplStub.java"}) {
            Files.copy(SOURCE.resolve(name), protocol.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        }
        Path service = protocol.resolve(WMPFCliProtocolGen.RELATIVE_PATH_TO_WMPF).normalize();
        Files.createDirectories(service);
        // Only the marker comment matters: the generator's addTaskImpl line must follow it,
        // indented to the method body.
        Files.writeString(service.resolve("WMPFSyncTaskInitDelegate.java"), "class WMPFSyncTaskInitDelegate {\n    void init() {\n        // auto gen target\n    }\n}\n");

        // getBatteryInfo becomes WMPFGetBatteryInfo in class names and GET_BATTERY_INFO as the
        // enum constant.
        WMPFCliProtocolGen.main(new String[]{protocol.toString(), "getBatteryInfo"});

        String request = read(protocol.resolve("WMPFGetBatteryInfoRequest.java"));
        assertTrue(request.contains("public class WMPFGetBatteryInfoRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetBatteryInfoResponse>"));
        assertTrue(request.contains("return WMPFSyncInvokeImplStub.GET_BATTERY_INFO;"));
        String response = read(protocol.resolve("WMPFGetBatteryInfoResponse.java"));
        assertTrue(response.contains("public class WMPFGetBatteryInfoResponse extends AbstractWMPFSyncInvokeResponse"));
        assertFalse((request + response).contains("Template") || request.contains("<STUB>"));
        String stub = read(protocol.resolve("WMPFSyncInvokeImplStub.java"));
        // Equal first and last positions prove the constant was added exactly once.
        assertEquals(stub.indexOf("    GET_BATTERY_INFO,\n"), stub.lastIndexOf("    GET_BATTERY_INFO"));
        assertTrue(stub.indexOf("GET_BATTERY_INFO") < stub.indexOf("START_FLOAT_WINDOW"));
        assertTrue(read(service.resolve("WMPFGetBatteryInfoSync.java"))
                .contains("class WMPFGetBatteryInfoSync extends AbsWMPFSyncInvokeTask<WMPFGetBatteryInfoRequest, WMPFGetBatteryInfoResponse>"));
        assertTrue(read(service.resolve("WMPFSyncTaskInitDelegate.java")).contains(
                "// auto gen target\n        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.GET_BATTERY_INFO, WMPFGetBatteryInfoSync.class);\n"));

        assertThrows(IllegalStateException.class, () -> WMPFCliProtocolGen.main(new String[]{protocol.toString(), "getBatteryInfo"}));
    }

    private static String read(Path path) throws IOException {
        return Files.readString(path);
    }
}
