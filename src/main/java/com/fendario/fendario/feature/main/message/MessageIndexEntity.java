package com.fendario.fendario.feature.main.message;

public class MessageIndexEntity {
    public int type;
    public int unreadCnt;
    public String lastTime;
    public String lastBody;
}
