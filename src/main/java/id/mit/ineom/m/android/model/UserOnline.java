/*
 * Parses an HTML-style list of entries into one user name and that user's roles.
 */
package id.mit.ineom.m.android.model;

import java.util.ArrayList;

public class UserOnline {
    private String name;
    private ArrayList<String> roles;

    public UserOnline() {
        roles = new ArrayList<>();
    }

    // Parses "Name (Role)<br>..." text: the name comes from the first line, one role per line
    public void extract(String input) {
        // Parentheses become 1-- and --1 markers that the splits below look for. For example, "Sam
        // (Admin)<br>Sam (Viewer)" gives the name "Sam " (with its trailing space) and the roles
        // Admin and Viewer.
        input = input.replace("(", "1--");
        input = input.replace(")", "--1");
        String[] inputSplit = input.split("<br>");

        // Input made only of <br> separators splits to an empty array, and nothing is set.
        if(inputSplit.length > 0) {
            input = inputSplit[0];

            setName(input.split("1--")[0]);

            for(int i=0; i < inputSplit.length; i++) {
                String role = inputSplit[i].replace(getName().trim() + " 1--", "");
                role = role.replace("--1", "");

                // Roles are appended to the existing list, so a second call to extract keeps the
                // roles from the first.
                roles.add(role);
            }
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getRoles() {
        return roles;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoles(ArrayList<String> roles) {
        this.roles = roles;
    }
}
