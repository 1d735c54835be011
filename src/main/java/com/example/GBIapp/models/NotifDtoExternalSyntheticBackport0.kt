package com.example.GBIapp.models
