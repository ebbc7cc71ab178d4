// Stand-in for the pay SDK's order config and its builder, which nothing here reads; the pay SDK
// is served by no registry.
package com.ushareit.paysdk.e.c;

public class c_2 {

    public static class a_2 {

        public a_2 a(String value) { return this; }
        public a_2 b(String value) { return this; }
        public a_2 c(String value) { return this; }
        public a_2 d(String value) { return this; }
        public a_2 e(String value) { return this; }
        public a_2 f(String value) { return this; }
        public a_2 g(String value) { return this; }
        public a_2 h(String value) { return this; }
        public a_2 i(String value) { return this; }
        public a_2 j(String value) { return this; }
        public a_2 k(String value) { return this; }
        public a_2 l(String value) { return this; }
        public a_2 m(String value) { return this; }
        public a_2 n(String value) { return this; }
        public a_2 o(String value) { return this; }

        public c_2 a() {
            return new c_2();
        }
    }
}
