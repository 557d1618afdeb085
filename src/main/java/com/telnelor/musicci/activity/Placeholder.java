package com.telnelor.musicci.activity;

public final class Placeholder
{

}
