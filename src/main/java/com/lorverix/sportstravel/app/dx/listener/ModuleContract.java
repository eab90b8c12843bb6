/*
 * Declares a fixed set of void, parameterless hooks that an implementing class must all provide,
 * one per module name in its methods. The interface holds no state and sets no call order, so the
 * implementer decides when and whether each hook runs.
 */
package com.lorverix.sportstravel.app.dx.listener;

/***
 * 模板约束接口
 */
public interface ModuleContract {

    void npcWordModule();
    void scanModule();
    void gameModule();
    void qrCodeModule();
    void pictureAndTextModule();
    void pictureModule();
    void showSmallWord();
    void npcModelWordModule();
    void videoModule();
    void videoFullScreenModule();
    void questionModule();
    void unityKmModule();
    void npcWordModuleFullScreenModule();
    void unityWordModule();
    void npcWordFullScreenModule();
    void newNpcWordFullScreenModule();
    void unityMp4Module();
    void gameLockModule();
    void typePhotoModule();
    void typePhotoNewModule();
    void toolsDeliverModule();
    void toolsReceiveModule();
    void drawMagic();
}
