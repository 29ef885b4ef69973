/*
 * Exercises the app's repository component, taken from the running Robolectric application,
 * against its local company table and its server login. The company tests write a list with
 * updateCompanyList, block until it is written, then read it back, so each assertion sees what the
 * previous blocking call left. The login test expects each refusal to surface as an APIException
 * that carries the server's error code.
 */
package com.lorbedor.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.di.component.RepositoryComponent;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.start.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The data layer as the app's component joins it: its database tables and its server calls. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest extends ServerTest {
    /**
     * Each call asks the application for its component again; the cast holds only while the
     * Robolectric application is a LorbedorApp.
     */
    private static RepositoryComponent component() {
        return ((LorbedorApp) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static Company company(String id, String name) {
        Company company = new Company();
        company.companyId = id;
        company.companyName = name;
        return company;
    }

    @Test
    public void aCompanyListIsWrittenAndReadBackInItsOrder() {
        // The list is written in c2, c1 order so that reading it back in insertion order can be
        // told apart from an order by id; toBlocking().first() waits for the write before the read
        // starts.
        component().companyDataSource().updateCompanyList(Arrays.asList(company("c2", "Second"), company("c1", "First")))
                .toBlocking().first();
        List<Company> read = component().companyDataSource().getCompanyList().toBlocking().first();
        assertEquals(2, read.size());
        assertEquals("Second", read.get(0).companyName);
        assertEquals("First", read.get(1).companyName);
        assertEquals("First", component().companyDataSource().getCompany("c1").toBlocking().first().companyName);
    }

    @Test
    public void aNewListReplacesTheCompaniesThatAreGone() {
        component().companyDataSource().updateCompanyList(Arrays.asList(company("c1", "First"), company("c2", "Second")))
                .toBlocking().first();
        // The second list drops c1 and renames c2, so a single row afterwards shows that the
        // update removes rows absent from the new list rather than only inserting or updating.
        component().companyDataSource().updateCompanyList(Arrays.asList(company("c2", "Second, renamed")))
                .toBlocking().first();
        List<Company> read = component().companyDataSource().getCompanyList().toBlocking().first();
        assertEquals(1, read.size());
        assertEquals("Second, renamed", read.get(0).companyName);
    }

    @Test
    public void aRefusedLoginComesBackWithTheServersErrorCode() {
        try {
            // A known account with a wrong password must give BadPassword; reaching fail means the
            // call returned a value instead of throwing.
            component().useRepository().login("13800000001", "not-the-password").toBlocking().first();
            fail("the login should be refused");
        } catch (APIException e) {
            assertEquals(ErrorCode.BadPassword, e.errorCode);
        }
        try {
            component().useRepository().login("13899999999", "secret1").toBlocking().first();
            fail("an unknown account should be refused");
        } catch (APIException e) {
            assertEquals(ErrorCode.BadAccount, e.errorCode);
        }
    }
}
