// Stand-in for the Easemob/Hyphenate help-desk SDK (com.hyphenate.chat, not served): the chat
// manager's message listener type (the app keeps a field of it and registers none).
package com.hyphenate.chat;

public class ChatManager {

    public interface MessageListener {
    }
}
