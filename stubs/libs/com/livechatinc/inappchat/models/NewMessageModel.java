// Stand-in for the LiveChat chat window SDK (com.livechatinc.inappchat), which no registry serves:
// a chat message as handed to the listener. The stand-in has no chat service, so none arrive.
package com.livechatinc.inappchat.models;

public class NewMessageModel {
}
