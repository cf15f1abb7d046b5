package com.qualedex.application.http.model;

/**
 * What User/OcrIdCard read from an ID card (no field of it is read yet).
 */
public class IDCardInfoResponse {
}
