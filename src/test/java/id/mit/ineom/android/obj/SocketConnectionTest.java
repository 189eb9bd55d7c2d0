package id.mit.ineom.android.obj;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SocketConnectionTest {

    @Test
    public void clientThatClosesItsSideIsDropped() throws Exception {
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        SocketServer server = new SocketServer(port, null);
        try {
            Socket client = new Socket("localhost", port);
            for (int i = 0; i < 50 && server.getClientCount() == 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(1, server.getClientCount());
            client.close();
            for (int i = 0; i < 50 && server.getClientCount() > 0; i++) {
                Thread.sleep(100);
            }
            assertEquals(0, server.getClientCount());
        } finally {
            server.scheduleShutdown();
        }
    }
}
