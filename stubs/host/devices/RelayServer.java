// Stand-in for the relay server (tests only): a Java-WebSocket server on port 50989 of this machine
// that keeps the texts it receives.
package devices;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class RelayServer extends WebSocketServer {
	public final BlockingQueue<String> texts = new LinkedBlockingQueue<>();
	private final CountDownLatch started = new CountDownLatch(1);

	public RelayServer() {
		super(new InetSocketAddress("127.0.0.1", 50989));
		setReuseAddr(true);
	}

	/** Starts the server and returns once it listens. */
	public RelayServer listen() throws InterruptedException {
		start();
		started.await();
		return this;
	}

	@Override
	public void onStart() {
		started.countDown();
	}

	@Override
	public void onMessage(WebSocket client, String text) {
		texts.add(text);
	}

	@Override
	public void onOpen(WebSocket client, ClientHandshake handshake) {
	}

	@Override
	public void onClose(WebSocket client, int code, String reason, boolean remote) {
	}

	@Override
	public void onError(WebSocket client, Exception e) {
	}
}
