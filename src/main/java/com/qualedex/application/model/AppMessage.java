package com.qualedex.application.model;

/**
 * A notice of User/NoticeList (no field of it is read yet).
 */
public class AppMessage {
}
