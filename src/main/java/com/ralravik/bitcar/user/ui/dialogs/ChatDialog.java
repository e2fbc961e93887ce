/*
 * Shows a full-screen chat for one trip. The trip id and driver details come in through the
 * arguments bundle, and onCreateView binds the views, hooks the send key, subscribes to socket
 * "message" events and starts loading history. Message pages arrive through the ApiCallback
 * methods, which tell the first page, older pages and a sent message apart by request tag. The
 * loading and hasMore flags, shared with the scroll listener, gate further paging. Dismissal turns
 * the socket subscription off, and onPause clears the stored unread count and notifies an optional
 * pause listener.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.MessageAdapter;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.message.Message;
import com.ralravik.bitcar.user.message.MessageResponse;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.karumi.dexter.Dexter;

/*
 * شاشة المحادثة مع السائق.
 * تسمح للمستخدم بإرسال رسائل واستقبالها خلال الرحلة.
 */
public class ChatDialog extends DialogFragment implements ApiCallback {

    /**
     * Optional; when null, onPause still clears the unread count but notifies no one.
     */
    private ChatPauseListener pauseListener;

    /**
     * Static, so it is shared by every instance: true between onStart and onStop of whichever chat
     * dialog last ran those callbacks.
     */
    public static boolean isShowing = false;
    private String tripId;
    /**
     * These three view fields are assigned by ChatDialog_ViewBinding during ButterKnife.bind, so
     * they stay null until onCreateView has bound the layout.
     */
    MessageAdapter adapter;
    RecyclerView recyclerView;
    EditText etMessage;


    /**
     * The trip id, driver name and driver number are stored; onCreateView reads the first two and
     * call() reads the number.
     */
    public static ChatDialog newInstance(String tripId, String driverNumber, String driverName) {
        Bundle args = new Bundle();
        args.putString("tripId", tripId);
        args.putString("driverName", driverName);
        args.putString("driverNumber", driverNumber);
        ChatDialog fragment = new ChatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call registers a new ChatSocketListener for the "message" event; onDismiss turns that
     * event off again.
     */
    private void subscribeMessages() {
        SocketManager.getSocket().on("message", new ChatSocketListener(this));
    }

    class ScrollListener extends RecyclerView.OnScrollListener {
        LinearLayoutManager manager;

        public ScrollListener(LinearLayoutManager manager) {
            this.manager = manager;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dX, int dY) {
            super.onScrolled(recyclerView, dX, dY);
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            int totalItemCount = manager.getItemCount();

            // Pages only when the server reported more, no request is in flight, the list is not
            // empty and the last adapter item is visible; for example, with 20 items a last
            // visible position of 19 requests the next page keyed by adapter.getLastMessageId().
            if (hasMore && !loading && totalItemCount > 0 && totalItemCount - 1 == lastVisibleItem) {
                // Load more
                loadMessages(adapter.getLastMessageId());
            }
        }
    }

    private void setupRecycler() {
        // reverseLayout true draws adapter position 0 at the bottom and stacks later positions
        // upward, which the scroll listener relies on when it watches the last position.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new ScrollListener(manager));
        adapter = new MessageAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // An empty id requests the first page.
        loadMessages("");
    }

    boolean loading = false;
    boolean hasMore = true;

    //يقوم بتحميل الرسائل، والرسائل الأقدم عند التمرير إلى نهاية القائمة.
    public void loadMessages(String lastMessageId) {
        // This is set before the request starts; the "all_messages" and "first_all_messages"
        // responses and onError clear it.
        loading = true;
        // Only the first page shows the blocking loading dialog; paging requests run silently
        // while the user scrolls.
        if (TextUtils.isEmpty(lastMessageId))
            LoadingDialog.show(getContext(), "");
        // The result comes back to this fragment through onResponse, onFailure or onError.
        ApiClient.getInstance().getMessages(tripId, lastMessageId, this);
    }

    @Override
    public void onFailure(Object tag) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        // Dismissed for every tag, which also closes the loading dialog opened by sendMessage.
        LoadingDialog.dismiss();
        if (tag.equals("all_messages")) {
            loading = false;
            MessageResponse messageResponse = (MessageResponse) response.body();
            // When success is false, hasMore and the list keep their previous values, though
            // loading has already been cleared.
            if (messageResponse.getSuccess()) {
                hasMore = messageResponse.getLoadMore();
                // Older pages are appended here, while the first page below replaces the whole
                // list via setMessages.
                adapter.appendMessages(messageResponse.getData());
            }
        } else if (tag.equals("send_messages")) {
            // The input is cleared only after the server answers the send, so an error leaves the
            // typed text in place for another try.
            etMessage.setText("");
        } else if (tag.equals("first_all_messages")) {
            loading = false;
            MessageResponse messageResponse = (MessageResponse) response.body();
            if (messageResponse.getSuccess()) {
                hasMore = messageResponse.getLoadMore();
                adapter.setMessages(messageResponse.getData());
            }
        }
    }

    @Override
    public void onError(String message) {
        loading = false;
        LoadingDialog.dismiss();
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    // Send new message
    final void sendMessage() {
        String text = etMessage.getText().toString();

        // TextUtils.isEmpty rejects only a zero-length string, so input of two spaces passes and
        // is sent as is.
        if (TextUtils.isEmpty(text))
            etMessage.setError(getString(R.string.enter_chat_text));
        else {
            LoadingDialog.show(getContext(), "");
            Message message = new Message();
            message.setTrip(tripId);
            message.setContent(text);
            ApiClient.getInstance().sendMessage(message, this);
        }
    }

    private void setupEditor() {
        etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; returning false for other actions lets the
                // editor handle them as usual.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chat, container, false);
        // Binding must come first: setupEditor and setupRecycler use etMessage and recyclerView,
        // which the binding assigns.
        ButterKnife.bind(this, view);
        // tripId must be set before setupRecycler, whose first loadMessages call sends it with the
        // request.
        tripId = getArguments().getString("tripId");
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("driverName"));
        setupEditor();
        subscribeMessages();
        setupRecycler();

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Undoes subscribeMessages, so a later showing of the chat does not add a second handler
        // on top of the first.
        SocketManager.getSocket().off("message");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the chat counts its messages as read, so the stored unread count is reset to 0
        // before the listener runs.
        UserPreferences.getInstance(getContext()).putInt("PREF_KEY_UNREAD_MESSAGES", 0);
        if (pauseListener != null)
            pauseListener.onChatPaused();
    }

    @Override
    public void onStart() {
        super.onStart();
        isShowing = true;
    }

    @Override
    public void onStop() {
        isShowing = false;
        super.onStop();
    }

    public void setPauseListener(ChatPauseListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    void back() {
        dismiss();
    }

    void sendClick(View view) {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        sendMessage();
    }

    void call() {
        String driverNumber = getArguments().getString("driverNumber");
        // With no driver number the tap does nothing, and no permission prompt appears.
        if (TextUtils.isEmpty(driverNumber))
            return;

        // Dexter checks CALL_PHONE and asks for it if needed; the result goes to
        // CallPermissionListener, which is given this fragment and the number.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new CallPermissionListener(this, driverNumber))
                .check();
    }

    // يُستدعى عند إيقاف نافذة الدردشة مؤقتاً (onPause)
    public interface ChatPauseListener {
        void onChatPaused();
    }

}
