/*
 * Runs a TCP server on a given port. The constructor binds the socket and submits an accept task
 * to a cached thread pool. Each accept wraps the new socket in a SocketConnection and adds it to a
 * list guarded by its own lock. The accept task then resubmits itself while the server socket
 * stays open. All listener callbacks are posted to the main looper through a Handler. Shutdown,
 * whether scheduled by a caller or by an accept failure, runs on the same executor: it closes
 * every client, then the server socket, then the pool.
 */
package id.mit.ineom.android.obj;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketServer {
    private ArrayList<SocketConnection> clients;
    private ServerSocket serverSocket = null;
    private SocketServerListener listener;
    private ExecutorService executor;
    private Handler handler;

    /**
     * Port 0 lets the system choose a free port, which the log line reports.
     */
    public SocketServer(int port, SocketServerListener listener) {
        try {
            this.listener = listener;

            clients = new ArrayList<>();
            // The handler is created before the socket is bound, so a bind failure can still be
            // posted. That failure happens before the executor exists, so scheduleShutdown then
            // does nothing.
            handler = new Handler(Looper.getMainLooper());
            serverSocket = new ServerSocket(port);
            System.out.println("Socket server run on port " + serverSocket.getLocalPort());
            executor = Executors.newCachedThreadPool();
            executor.submit(createAcceptTask());
            System.out.println("Server thread pool is running");
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                handler.post(() -> notifyError(e));
            }
            scheduleShutdown();
        }
    }

    private Runnable createAcceptTask() {
        return this::acceptLoop;
    }

    private Runnable createShutdownTask() {
        return this::closeAll;
    }

    public interface SocketServerListener {
        void onClientConnected(SocketConnection client);
        void onClientRemoved(SocketConnection client);
        void onClientMessage(SocketConnection client, String message);
        void onClientClosed(SocketConnection client);
        void onError(String message);

    }

    /**
     * Runs on the main thread; onClientRemoved always comes before onClientClosed. Callers check
     * the listener for null first.
     */
    private void notifyClientRemoved(SocketConnection client) {
        listener.onClientRemoved(client);
        listener.onClientClosed(client);
    }

    private void removeClient(SocketConnection client) {
        synchronized (clients) {
            clients.remove(client);
        }
        if (listener != null) {
            handler.post(() -> notifyClientRemoved(client));
        }
    }

    private void notifyClientConnected(SocketConnection client) {
        listener.onClientConnected(client);
    }

    private void notifyError(IOException e) {
        listener.onError(e.getMessage());
    }

    // Accepts one connection, then resubmits itself while the server socket is open
    private void acceptLoop() {
        try {
            if (!serverSocket.isClosed()) {
                System.out.println("Socket is running, waiting for new connection...");
                Socket socket = serverSocket.accept();
                // removeClient is handed to the connection so it can take itself out of the list
                // and trigger the removed callbacks.
                SocketConnection socketConnection = new SocketConnection(executor, handler, socket, listener, this::removeClient);
                synchronized (clients) {
                    clients.add(socketConnection);
                }
                System.out.println("New socket accepted " + socket.getInetAddress().getHostAddress());
                // Notify the listener on the main thread
                if (listener != null) {
                    handler.post(() -> notifyClientConnected(socketConnection));
                }
            }
        } catch (IOException e) {
            // A "Socket closed" message is treated as a normal stop and not reported. Any other
            // IOException is reported, and both cases schedule a shutdown.
            if ("Socket closed".equals(e.getMessage())) {
                System.out.println("Socket already closed.");
            } else {
                e.printStackTrace();
                // Notify the listener on the main thread
                if (listener != null) {
                    handler.post(() -> notifyError(e));
                }
            }
            scheduleShutdown();
        } finally {
            System.out.println("Socket is finish wait for new connection");
            if (!serverSocket.isClosed()) {
                executor.submit(createAcceptTask());
            }
        }
    }

    /**
     * Clients are copied under the lock and closed outside it. removeAll then drops only those
     * copies, so a client added meanwhile stays listed.
     */
    private void closeAll() {

        ArrayList<SocketConnection> snapshot;
        synchronized (clients) {
            snapshot = new ArrayList<>(clients);
        }
        for (SocketConnection client : snapshot) {
            if (client != null) {
                client.close();
            }
        }
        synchronized (clients) {
            clients.removeAll(snapshot);
        }

        if (serverSocket != null) {
            try {
                serverSocket.close();
                System.out.println("Server socket is being closed");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("Server connections cleared");

        if (!executor.isShutdown()) {
            // shutdown lets queued tasks run but accepts no new ones.
            executor.shutdown();
            System.out.println("Server thread terminated");
        }
    }

    // Method to get the number of connected clients
    public int getClientCount() {
        return clients.size();
    }

    /**
     * Returns the live list, which the accept and remove paths change under its lock.
     */
    public ArrayList<SocketConnection> getClients() {
        return clients;
    }

    // Schedules closing of all connections and the server socket on the executor
    public void scheduleShutdown() {
        if (executor != null) {
            executor.submit(createShutdownTask());
        }
    }
}
