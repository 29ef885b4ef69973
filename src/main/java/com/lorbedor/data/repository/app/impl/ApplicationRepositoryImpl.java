package com.lorbedor.data.repository.app.impl;

import com.lorbedor.data.repository.app.IApplicationRepository;

public class ApplicationRepositoryImpl implements IApplicationRepository {
}
