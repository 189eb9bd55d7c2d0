/*
 * Serves one accepted client socket on a shared ExecutorService. The constructor queues a read
 * task, and each read task reads one message, then queues the next while the socket is open. send
 * queues a one-shot write task and close queues a close task. Received messages and I/O errors
 * reach the SocketServer listener through the Handler, on that handler's thread. After the socket
 * is closed, closeListener is told. reader and writer are created on first use and reused by later
 * tasks.
 */
package id.mit.ineom.android.obj;

import android.os.Handler;
import android.text.TextUtils;

import id.mit.ineom.m.android.model.SocketMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.concurrent.ExecutorService;

public class SocketConnection {
    private final ExecutorService executor;
    private final SocketServer.SocketServerListener callback;
    private final Handler handler;
    private final Socket socket;
    private StringBuilder buffer;
    private String line;
    private final ClosedListener closeListener;

    private BufferedReader reader;
    private OutputStreamWriter writer;

    private SocketMessage message;
    public SocketConnection(
            ExecutorService executor,
            Handler handler,
            Socket socket,
            SocketServer.SocketServerListener callback,
            ClosedListener closeListener) {
        this.executor = executor;
        this.handler = handler;
        this.socket = socket;
        this.callback = callback;
        this.closeListener = closeListener;
        // Reading starts inside the constructor, so the callback and handler must be usable before
        // it returns.
        executor.submit(createIncomingTask());
        System.out.println("Connection thread started");
    }

    private Runnable createIncomingTask() {
        return this::runIncomingLoop;
    }

    private Runnable createOutgoingTask(String message) {
        return () -> runOutgoingLoop(message);
    }

    private Runnable createCloseTask() {
        return this::closeResources;
    }

    private void notifyMessage(final String str) {
        callback.onClientMessage(this, str);
    }

    private void notifyError(final IOException e) {
        callback.onError(e.getMessage());
    }

    // Reads one message per run; the task resubmits itself while the socket is open
    private void runIncomingLoop() {
        try {
            System.out.println("Incoming handler is running...");
            if(reader == null) {
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            }
            // readLine blocks until a line or end of stream arrives. null means the client closed
            // its side.
            if(!socket.isClosed() && (line = reader.readLine()) != null) {
                buffer = new StringBuilder();
                buffer.append(line);
                // readLine drops line terminators, so lines that arrive together are joined with
                // no separator. "a\nb\n" becomes the single message "ab".
                while(reader.ready()) {
                    buffer.append(reader.readLine());
                }
                String res = buffer.toString();
                System.out.println("New message " + res);
                if(callback != null) {
                    // res is captured for the lambda, and the callback runs later on the handler's
                    // thread.
                    handler.post(() -> notifyMessage(res));
                }
            } else if(!socket.isClosed()) {
                // End of stream: the client closed its side. Closing here, not as a task, so no
                // further read is queued below.
                closeResources();
            }
        } catch(IOException e) {
            // A reset from the peer counts as a normal disconnect. No error callback is posted,
            // but the connection is still closed.
            if("Connection reset".equals(e.getMessage())) {
                System.out.println("Client disconnected, closing socket...");
            } else {
                e.printStackTrace();
                if(callback != null) {
                    handler.post(() -> notifyError(e));
                }
            }
            close();
        } finally {
            System.out.println("Incoming handler terminated");
            // This resubmission is what keeps the read loop going. Once the socket is closed, no
            // further read is queued.
            if(!socket.isClosed()) {
                executor.submit(createIncomingTask());
            }
        }
    }

    private void notifyWriteError(final IOException e) {
        callback.onError(e.getMessage());
    }

    private void runOutgoingLoop(String message) {
        try {
            System.out.println("Outgoing handler is running...");
            if(writer == null) {
                writer = new OutputStreamWriter(socket.getOutputStream());
            }
            // The loop body runs once. It writes the message when the socket is open and the
            // message is not null or empty, then breaks.
            do {
                if(socket.isClosed()) {
                    break;
                }
                if(!TextUtils.isEmpty(message)) {
                    // The text is written as given, with no line terminator added.
                    writer.write(message);
                    writer.flush();
                    System.out.println("Message sent : " + message);
                }
                break;
            } while(true);
        } catch(IOException e) {
            if("Connection reset".equals(e.getMessage())) {
                System.out.println("Client disconnected, closing socket...");
            } else {
                e.printStackTrace();
                if(callback != null) {
                    handler.post(() -> notifyWriteError(e));
                }
            }
            close();
        } finally {
            System.out.println("Outgoing handler terminated");
        }
    }

    /**
     * Writer, reader and socket are each closed in their own try, so a failure on one does not
     * skip the others. closeListener is notified last, on the executor thread.
     */
    private void closeResources() {
        if(writer != null) {
            try {
                writer.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        if(reader != null) {
            try {
                reader.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        if(socket != null) {
            try {
                socket.close();
                System.out.println("Stopping socket connection...");
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
        if(closeListener != null) {
            closeListener.onClosed(this);
        }
    }

    public SocketMessage getMessage() {
        return message;
    }

    /**
     * Returns the peer's IP address as text.
     */
    public String getRemoteAddress() {
        return socket.getInetAddress().getHostAddress();
    }

    /**
     * The write runs later on the executor, and errors are reported through the callback, not
     * thrown here.
     */
    public void send(String message) {
        executor.submit(createOutgoingTask(message));
    }

    public void setMessage(SocketMessage message) {
        this.message = message;
    }

    public void close() {
        executor.submit(createCloseTask());
    }

    /**
     * Called from closeResources once the connection's streams and socket have been closed.
     */
    public interface ClosedListener {
        void onClosed(SocketConnection connection);
    }

}
