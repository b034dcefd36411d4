// Stand-in for the B4A runtime's WebSocket: hands on to Java-WebSocket's client.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class WebSocketWrapper {
	private BA ba;
	private String event;
	private org.java_websocket.client.WebSocketClient client;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName + "_connected";
	}

	/** Opens a new connection and returns at once; <eventName>_connected is raised once it is open. */
	public void Connect(String url) throws Exception {
		final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
		client = new org.java_websocket.client.WebSocketClient(new java.net.URI(url)) {
			@Override
			public void onOpen(org.java_websocket.handshake.ServerHandshake handshake) {
				main.post(() -> ba.raiseEvent(WebSocketWrapper.this, event, true));
			}

			@Override
			public void onMessage(String message) {
			}

			@Override
			public void onClose(int code, String reason, boolean remote) {
			}

			@Override
			public void onError(Exception e) {
			}
		};
		client.connect();
	}

	public void SendText(String text) {
		client.send(text);
	}
}
