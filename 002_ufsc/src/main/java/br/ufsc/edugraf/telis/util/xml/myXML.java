package br.ufsc.edugraf.telis.util.xml;

import java.io.BufferedReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Um nó de um documento XML lido pelo analisador do JDK: o documento inteiro, quando criado de um
 * leitor, ou um de seus elementos.
 */
public class myXML {

	/**
	 * Os atributos de um elemento.
	 */
	public class Atributos {

		/**
		 * O valor do atributo, ou null quando o elemento não o tem.
		 */
		public String find(String nome) {
			if (!(no instanceof Element) || !((Element) no).hasAttribute(nome))
				return null;
			return ((Element) no).getAttribute(nome);
		}
	}

	private final Node no;

	public Atributos atributos = new Atributos();

	public myXML(BufferedReader entrada) throws Exception {
		no = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(entrada));
	}

	private myXML(Node no) {
		this.no = no;
	}

	/**
	 * O i-ésimo elemento filho, contado a partir de 0.
	 */
	public myXML getElement(int i) throws Exception {
		NodeList filhos = no.getChildNodes();
		for (int j = 0; j < filhos.getLength(); j++) {
			if (filhos.item(j) instanceof Element && i-- == 0)
				return new myXML(filhos.item(j));
		}
		throw new Exception("Elemento inexistente: " + i);
	}

	/**
	 * Este nó, se tiver a etiqueta, ou o primeiro descendente que a tenha; null se não houver.
	 */
	public myXML findElement(String etiqueta) {
		if (etiqueta.equals(getTag()))
			return this;
		NodeList filhos = no.getChildNodes();
		for (int i = 0; i < filhos.getLength(); i++) {
			myXML achado = new myXML(filhos.item(i)).findElement(etiqueta);
			if (achado != null)
				return achado;
		}
		return null;
	}

	/**
	 * Tira o elemento, que está em algum lugar abaixo deste nó, do seu pai.
	 */
	public void removeElement(myXML elemento) throws Exception {
		elemento.no.getParentNode().removeChild(elemento.no);
	}

	/**
	 * Acrescenta um elemento filho com o texto dado.
	 */
	public void addElement(String etiqueta, String valor) throws Exception {
		Element novo = no.getOwnerDocument().createElement(etiqueta);
		novo.setTextContent(valor);
		no.appendChild(novo);
	}

	public String getTag() {
		return no instanceof Element ? no.getNodeName() : null;
	}

	public String getValue() {
		return no.getTextContent();
	}
}
