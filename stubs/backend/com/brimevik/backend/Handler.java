// Stand-in backend (replaces the app's server, which can't be had): one endpoint's work.
package com.brimevik.backend;

public interface Handler {

    Reply handle(Call call);
}
