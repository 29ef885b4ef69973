package com.lorbedor.presentation.util.youzan;

import com.lorbedor.data.model.local.CurUser;

/**
 * The shop service: started with the app, told who is signed in.
 */
public interface IYouzanManager {

    void init(boolean debug);

    void register(CurUser user);

    void logout();
}
