package com.selrivia.datalibrary;

public final class R {
    private R() {
        // 私有构造函数防止外部实例化
    }
}
