/*
 * Describes test accounts as a name, a password and a role label, and provides three factory lists
 * of them: a production set, a demo2 set and a subscription-testing set. Each factory call builds
 * and returns a new ArrayList. The entries are added in a fixed order, and that order is the order
 * the adapter displays.
 */
package com.galvenor.fluentu.ui.login_flow

/**
 * All three properties are var, so an entry can be edited after it is created.
 */
class TestUser(var name: String, var password: String, var role: String) {
    companion object {
        /**
         * Returns six accounts covering free teacher admin, free student, and free, basic and plus
         * individual roles.
         */
        fun generateProdTestUsers(): List<TestUser> {
            val testUsers = ArrayList<TestUser>()

            testUsers.add(TestUser("tester.one+teacher@mail.example", "<password>", "Free Teacher Admin"))
            testUsers.add(TestUser("StudentTesterFF", "<password>", "Free Student"))
            testUsers.add(TestUser("tester.one@mail.example", "<password>", "Free Individual"))
            testUsers.add(TestUser("tester.two@company.example", "<password>", "Free Individual"))

            testUsers.add(TestUser("tester.three+basic@mail.example", "<password>", "Basic Individual"))
            // The same account also appears in the demo2 list.
            testUsers.add(TestUser("team.account@mail.example", "<password>", "Plus Individual"))

            return testUsers
        }


        /**
         * Returns eleven accounts that pair free and paid variants of teacher admin, teacher,
         * student and individual roles, plus three plus individual accounts.
         */
        fun generateDemo2TestUsers(): List<TestUser> {
            val testUsers = ArrayList<TestUser>()
            testUsers.add(TestUser("qa.team+teacherFree@mail.example", "<password>", "Free Teacher Admin"))
            testUsers.add(TestUser("qa.team+teacherPro@mail.example", "<password>", "Pro Teacher Admin"))
            testUsers.add(TestUser("qa.team+slaveFree@mail.example", "<password>", "Free Teacher"))
            testUsers.add(TestUser("qa.team+slavePro@mail.example", "<password>", "Pro Teacher"))
            testUsers.add(TestUser("qa.team+studentFree@mail.example", "<password>", "Free Student"))
            testUsers.add(TestUser("qa.team+studentPro@mail.example", "<password>", "Premium Student"))
            testUsers.add(TestUser("qa.team+regularFree@mail.example", "<password>", "Free Individual"))
            testUsers.add(TestUser("qa.team+regularBasic@mail.example", "<password>", "Basic Individual"))
            testUsers.add(TestUser("ops@corp.example", "<password>", "Plus Individual"))
            testUsers.add(TestUser("team.account@mail.example", "<password>", "Plus Individual"))
            testUsers.add(TestUser("qa.team+regularPlus@mail.example", "<password>", "Plus Individual"))

            return testUsers
        }


        /**
         * Returns four accounts that all have the Plus Individual role, typed as MutableList so
         * callers can add to it.
         */
        fun getSubscriptionsTestUsers(): MutableList<TestUser> {
            val testUsers = ArrayList<TestUser>()
            testUsers.add(TestUser("sub.tester1@mail.example", "<password>", "Plus Individual"))
            testUsers.add(TestUser("sub.tester2@mail.example", "<password>", "Plus Individual"))
            testUsers.add(TestUser("sub.tester3@mail.example", "<password>", "Plus Individual"))
            testUsers.add(TestUser("sub.tester4@company.example", "<password>", "Plus Individual"))
            return testUsers
        }
    }
}
