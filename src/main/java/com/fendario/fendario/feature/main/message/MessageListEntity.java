package com.fendario.fendario.feature.main.message;

public class MessageListEntity {
    public int id;
    public long userId;
    public long businessId;
    public String title;
    public String body;
    public int type;
    public String createTime;
}
