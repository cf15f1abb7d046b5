package com.qualedex.application.model;

/**
 * A notice of User/NoticeList (older task; no field of it is read).
 */
public class Message {
}
