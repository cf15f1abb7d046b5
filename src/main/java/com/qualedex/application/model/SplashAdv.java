package com.qualedex.application.model;

/**
 * The own splash advert (Advert/get_appkp_advert; no field of it is read yet).
 */
public class SplashAdv {
}
