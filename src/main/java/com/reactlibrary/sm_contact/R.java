package com.reactlibrary.sm_contact;

public final class R {
}
