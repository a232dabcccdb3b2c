/*
 * Mutable pair of integer positions, left and top, that are equal when both values match.
 */
package elvivel.jadix.tiposPrimitivos;

public class Coordenadas {

	private int esquerda;
	private int topo;
	
	/**
	 * Leaves both coordinates at the int default of 0.
	 */
	public Coordenadas() {
		
	}
	
	public Coordenadas(int esquerda, int topo) {		
		this.fixarEsquerda(esquerda);
		this.fixarTopo(topo);
	}
	
	public void fixarEsquerda(int esquerda) {
		this.esquerda = esquerda;		
	}
	
	public int obterEsquerda() {
		return this.esquerda;
	}
	
	public void fixarTopo(int topo) {
		this.topo = topo;
	}
	
	public int obterTopo() {
		return this.topo;
	}
	
	@Override
	public boolean equals(Object objeto) {
		// A null argument fails instanceof, so it returns false instead of throwing.
		if (!(objeto instanceof Coordenadas))
			return false;

		Coordenadas coordenada = (Coordenadas) objeto;		

		return coordenada.topo == this.topo && coordenada.esquerda == this.esquerda;
	}
}
