package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

/**
 * Local files picked from home, to be uploaded into uploadLocation.
 */
public class KcFileSelectHomeEvent {
    public ArrayList<String> fileList;
    public Node uploadLocation;
}
