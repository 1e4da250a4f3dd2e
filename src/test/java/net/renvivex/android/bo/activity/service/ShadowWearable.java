/*
 * Replaces Wearable's static client factories for Robolectric, so the app talks to a fake watch
 * with no connection. The node client answers every query with already-completed tasks built
 * around one nearby node whose id is "watch-1". The message client appends each sent message to
 * the static sent list as its path, a space and its payload. It completes every other call at once
 * with a neutral result. Tests read sent to see what the app told the watch.
 */
package net.renvivex.android.bo.activity.service;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The watch of the wear test: one nearby node; the message client keeps what the app hands it. */
@Implements(Wearable.class)
public class ShadowWearable {
  /**
   * This is synchronized so appends made from the app's worker threads and the test's polling
   * reads do not race.
   */
  public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

  /**
   * The same node serves as both the connected node and the local node.
   */
  private static final Node WATCH = new Node() {
    @Override public String getDisplayName() { return "watch"; }
    @Override public String getId() { return "watch-1"; }
    @Override public boolean isNearby() { return true; }
  };

  @Implementation
  protected static NodeClient getNodeClient(Context context) {
    return new NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
      // Tasks.forResult returns completed tasks, so the app's success listeners run without
      // waiting on any real device.
      @Override public Task<List<Node>> getConnectedNodes() { return Tasks.forResult(Collections.singletonList(WATCH)); }
      @Override public Task<Node> getLocalNode() { return Tasks.forResult(WATCH); }
      // getNodeId echoes its argument back unchanged.
      @Override public Task<String> getCompanionPackageForNode(String node) { return Tasks.forResult(null); }
      @Override public Task<String> getNodeId(String node) { return Tasks.forResult(node); }
    };
  }

  @Implementation
  protected static MessageClient getMessageClient(Context context) {
    return new MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
      @Override public Task<Integer> sendMessage(String node, String path, byte[] data) {
        // The payload is decoded with the platform's default charset, so a list reply is stored
        // as, for example, "/message [\"art-01\"]".
        sent.add(path + " " + new String(data));
        // The completed result is the fixed value 1, whatever message is sent.
        return Tasks.forResult(1);
      }
      @Override public Task<byte[]> sendRequest(String node, String path, byte[] data) { return Tasks.forResult(new byte[0]); }
      @Override public Task<Void> addListener(OnMessageReceivedListener listener) { return Tasks.forResult(null); }
      @Override public Task<Void> addListener(OnMessageReceivedListener listener, Uri uri, int filter) { return Tasks.forResult(null); }
      @Override public Task<Boolean> removeListener(OnMessageReceivedListener listener) { return Tasks.forResult(true); }
      @Override public Task<Void> addRpcService(RpcService service, String path) { return Tasks.forResult(null); }
      @Override public Task<Void> addRpcService(RpcService service, String path, String node) { return Tasks.forResult(null); }
      @Override public Task<Boolean> removeRpcService(RpcService service) { return Tasks.forResult(true); }
    };
  }
}
