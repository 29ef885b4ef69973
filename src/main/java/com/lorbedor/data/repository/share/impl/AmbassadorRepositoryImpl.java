package com.lorbedor.data.repository.share.impl;

import com.lorbedor.data.repository.share.IAmbassadorRepository;

public class AmbassadorRepositoryImpl implements IAmbassadorRepository {
}
