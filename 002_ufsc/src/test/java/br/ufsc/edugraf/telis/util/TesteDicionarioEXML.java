/*
 * Tests two utilities. Dicionario finds keys regardless of case and accents: "fixarÍcone" is found
 * as "FIXARICONE" and removed as "fixaricone". It also notifies its Observers. myXML parses an
 * applet document, finds children by tag, reads attributes (null when absent), removes children
 * and reads text.
 */
package br.ufsc.edugraf.telis.util;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.Observable;
import java.util.Observer;

import junit.framework.TestCase;
import br.ufsc.edugraf.telis.util.estruturasDeDados.Dicionario;
import br.ufsc.edugraf.telis.util.xml.myXML;

public class TesteDicionarioEXML extends TestCase {

	private int avisos = 0;

	public void testeChavesNormalizadasEObservadoresAvisados() {
		Dicionario dicionario = new Dicionario();
		dicionario.addObserver(new Observer() {
			public void update(Observable o, Object arg) {
				avisos++;
			}
		});
		dicionario.adicionarElemento("fixarÍcone", "a");
		// Observable.notifyObservers reaches observers only after the object was marked changed,
		// so avisos equal to 2 shows that both adicionarElemento and removerDescritor mark it.
		dicionario.notifyObservers();
		assertEquals("a", dicionario.obterElemento("FIXARICONE"));
		dicionario.removerDescritor("fixaricone");
		dicionario.notifyObservers();
		assertEquals(0, dicionario.tamanho());
		assertEquals(2, avisos);
	}

	public void testeLeDocumentoDeAplique() throws Exception {
		myXML documento = new myXML(new BufferedReader(new StringReader(
				"<aplique nome=\"a\" atores=\"m\"><molde nome=\"base\"><agenda nome=\"x\">1</agenda></molde>"
						+ "<modelo nome=\"m\" moldes=\"base\"><agenda>x</agenda></modelo></aplique>")));
		// The aplique tag is reached by searching the document's first element.
		myXML aplique = documento.getElement(0).findElement("aplique");
		assertEquals("m", aplique.atributos.find("atores"));
		assertNull(aplique.atributos.find("inexistente"));
		myXML molde = aplique.findElement("molde");
		assertEquals("x", molde.findElement("agenda").atributos.find("nome"));
		aplique.removeElement(molde);
		assertNull(aplique.findElement("molde"));
		// Removing molde leaves the modelo intact, and its agenda text "x" is read with getValue.
		assertEquals("x", aplique.findElement("modelo").findElement("agenda").getValue());
	}
}
