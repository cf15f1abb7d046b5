package com.qualedex.application.http.model;

/**
 * What User/OcrBusinessLicense read from a business licence (no field of it is read yet).
 */
public class LicenseInfoResponse {
}
