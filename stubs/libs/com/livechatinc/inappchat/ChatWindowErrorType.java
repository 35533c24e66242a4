// Stand-in for the LiveChat chat window SDK (com.livechatinc.inappchat), which no registry serves: kinds of chat window errors.
package com.livechatinc.inappchat;

public enum ChatWindowErrorType {
    MissingConfiguration
}
